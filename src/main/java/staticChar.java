class staticChar extends organism {
	public staticChar(String name, int cordx, int cordy, int direction,
			boolean moveable, RPG_APP app) {
		merchantType = null;
		thePlayer = false;
		this.direction = direction;
		this.cordx = cordx;
		this.cordy = cordy;
		// Tiles are 48 pixels square, so tile 3 maps to pixel 144.
		posx = (cordx) * 48;
		posy = (cordy) * 48; //The absolute map coordinates of the object, in pixels.
		this.name = name;
		// Reuses the slot already holding this name, or claims the first empty one of the ten;
		// names are matched by reference. If all ten hold other names, imageCacheNumber is not set
		// here.
		for (int i = 0; i < 10; i++) {
			if (app.characterImageCacheName[i] != null && app.characterImageCacheName[i] == name) {
				imageCacheNumber = i;
				break;
			} else if (app.characterImageCacheName[i] == null) {
				imageCacheNumber = i;
				app.characterImageCacheName[i] = name;
				break;
			}
		}
		this.moveable = moveable; //Whether this object may be moved by another moving object hitting it.
	}
	public staticChar(String name, int cordx, int cordy, int direction,
			boolean moveable, String merchantType, RPG_APP app) {
		this.merchantType = merchantType;
		thePlayer = false;
		this.direction = direction;
		this.cordx = cordx;
		this.cordy = cordy;
		posx = (cordx) * 48;
		posy = (cordy) * 48; //The absolute map coordinates of the object, in pixels.
		this.name = name;
		for (int i = 0; i < 10; i++) {
			if (app.characterImageCacheName[i] != null && app.characterImageCacheName[i] == name) {
				imageCacheNumber = i;
				break;
			} else if (app.characterImageCacheName[i] == null) {
				imageCacheNumber = i;
				app.characterImageCacheName[i] = name;
				break;
			}
		}
		this.moveable = moveable; //Whether this object may be moved by another moving object hitting it.
	}
	}
